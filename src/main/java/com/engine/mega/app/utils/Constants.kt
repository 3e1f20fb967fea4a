/*
 * Holds string constants for four game providers. Each provider has a key passed between screens
 * and switched on by the adapters, a drawable name for its logo, and a display title.
 */
package com.engine.mega.app.utils

class Constants {
    companion object {
        const val PG = "demo_game"
        const val PGImage = "pg_soft_logo"
        const val pg_title = "PG"

        const val PP = "demo_game_pp"
        const val PPImage = "pp_logo_1"
        const val pp_title = "PRAGMATIC"

        const val XO = "demo_game_xo"
        const val XOImage = "xxax_logo"
        const val xo_title = "XO"

        const val JILI = "demo_game_jili"
        const val JILIImage = "jili_logo"
        const val jili_title = "JILI"
    }
}
