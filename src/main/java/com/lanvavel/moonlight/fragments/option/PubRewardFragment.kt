/*
 * A fragment that only inflates fragment_pub_reward as its view.
 */
package com.lanvavel.moonlight.fragments.option

import androidx.fragment.app.Fragment
import com.lanvavel.moonlight.R

class PubRewardFragment : Fragment(R.layout.fragment_pub_reward)
