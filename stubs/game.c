/* Stand-in for the game's native library "game": the engine is not rebuilt here. This empty
 * shared library only lets MainActivity's System.loadLibrary("game") succeed. */
