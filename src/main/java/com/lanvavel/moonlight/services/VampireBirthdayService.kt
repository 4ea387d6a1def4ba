/*
 * A singleton with no members, state or behavior.
 */
package com.lanvavel.moonlight.services

object VampireBirthdayService
