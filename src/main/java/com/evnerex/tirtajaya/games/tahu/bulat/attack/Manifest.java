/*
 * Holds the C2D_MESSAGE permission name as a string constant for code that refers to it.
 */
package com.evnerex.tirtajaya.games.tahu.bulat.attack;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.bali.ghost.battle.attack.permission.C2D_MESSAGE";
	}
}
