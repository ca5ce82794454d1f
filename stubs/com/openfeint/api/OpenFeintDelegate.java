// Stand-in for OpenFeint's delegate: the game hands in an empty one and no callback is made here.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
