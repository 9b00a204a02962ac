/* Stand-in for the Cocos2d-x engine's native library libgame.so: empty, so that
   System.loadLibrary("game") in Zhanji loads under Robolectric. */
void game_stub(void) {}
