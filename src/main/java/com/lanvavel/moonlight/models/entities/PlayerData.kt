/*
 * Holds the player's session as a Session, User, Player, Wallet chain; PlayerData records whether
 * a session was ever set and republishes each one.
 */
package com.lanvavel.moonlight.models.entities

import androidx.lifecycle.MutableLiveData

class Wallet(val actionPoints: Int, val bonusActionPoints: Int)

class Player(val wallet: Wallet?)

class User(val player: Player)

class Session(val user: User = User(Player(null)), private val storyStarted: Boolean = false) {
    fun currentStoryIsStarted() = storyStarted
}

class PlayerData {
    val observableSession = MutableLiveData<Session>()
    var hasData = false
        private set
    var session = Session()
        set(value) {
            field = value
            hasData = true
            // postValue lets the setter run off the main thread; observers get the value on a
            // later main-loop pass.
            observableSession.postValue(value)
        }
}
