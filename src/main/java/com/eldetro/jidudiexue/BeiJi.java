package com.eldetro.jidudiexue;

/** What a shot or grenade can hit: NPC, Boss, Box, Car and JianZhu. */
public interface BeiJi {
	/**
	 * World point (wx, wy): if the hit box grown by r contains it and this is still intact, takes
	 * sha damage and returns true.
	 */
	boolean hit(float wx, float wy, float r, int sha);
}
