/*
 * A login screen whose button gets a session from GameServer, stores it in the shared PlayerData,
 * then replaces itself with MainActivity.
 */
package com.lanvavel.moonlight.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanvavel.moonlight.R
import com.lanvavel.moonlight.models.entities.PlayerData
import com.lanvavel.moonlight.services.GameServer
import org.koin.android.ext.android.inject

class LoginActivity : FragmentActivity(R.layout.activity_login) {

    private val mPlayerData: PlayerData by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewById<View>(R.id.login_button).setOnClickListener {
            // Setting session also marks PlayerData as having data and posts the session to its
            // observers.
            mPlayerData.session = GameServer.login()
            startActivity(Intent(this, MainActivity::class.java))
            // finish() takes the login screen off the back stack, so Back from MainActivity does
            // not return here.
            finish()
        }
    }
}

class MainActivity : FragmentActivity(R.layout.activity_main)
