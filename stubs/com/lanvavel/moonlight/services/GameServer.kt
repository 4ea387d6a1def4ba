// Stand-in for the game's server: login() gives a new player's session.
package com.lanvavel.moonlight.services

import com.lanvavel.moonlight.models.entities.*

object GameServer {
    fun login() = Session(User(Player(Wallet(10, 2))))
}
