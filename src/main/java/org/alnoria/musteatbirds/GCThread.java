package org.alnoria.musteatbirds;

/**
 * The type of Game.m_gcThread. Nothing in the game creates or starts one.
 */
public class GCThread extends Thread {
}
