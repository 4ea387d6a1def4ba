/*
 * Shows the options menu popup, with buttons chosen by whether the host activity is a
 * LoginActivity, an action point panel fed from the observed session wallet, and an optional
 * PubRewardFragment child. Resume, stop and hidden-state changes all go through refreshUI, which
 * either stops or starts a bouncing scroll indicator. The scrollAnimation field is shared state:
 * restartScrollAnimation builds an animator only when the field is null, and the cancel listener
 * sets it back to null. So a running hint must be cancelled before a restart has any effect.
 */
package com.lanvavel.moonlight.fragments.option

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.lanvavel.moonlight.BuildConfig
import com.lanvavel.moonlight.R
import com.lanvavel.moonlight.activities.LoginActivity
import com.lanvavel.moonlight.databinding.FragmentMenuMainBinding
import com.lanvavel.moonlight.fragments.CommonPopup
import com.lanvavel.moonlight.models.entities.PlayerData
import com.lanvavel.moonlight.services.VampireBirthdayService
import com.lanvavel.moonlight.services.firebase.RemoteConfigService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MenuFragment : CommonPopup() {

    private val mPlayerData: PlayerData by inject()

    private var scrollAnimation: ObjectAnimator? = null
    private var animationCoroutineJob: Job? = null

    /**
     * Set in onAttach and read by the scroll listener to resolve a dimension.
     */
    private lateinit var mContext:Context
    private lateinit var mBinding: FragmentMenuMainBinding

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup?): View? {
        mBinding = FragmentMenuMainBinding.inflate(inflater,container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

        addPubRewardFragment()

        // If the parent reference is null or cleared, no button visibility is changed here.
        parentActivity?.get()?.also {
            if(it is LoginActivity){
                mBinding.languageButton.visibility = VISIBLE
            }else{
                mBinding.journalButton.visibility = VISIBLE
                mBinding.bankButton.visibility = VISIBLE
                mBinding.profileButton.visibility = VISIBLE
                mBinding.supportButton.visibility = VISIBLE
                mBinding.disconnectButton.visibility = VISIBLE
                mBinding.actionPointPanel.visibility = VISIBLE
            }
        }

        mBinding.versionName.text = BuildConfig.VERSION_NAME
        mBinding.vampireBirthdayService = VampireBirthdayService
    }

    override fun onResume() {
        super.onResume()
        refreshUI(true)
    }

    override fun onStop() {
        super.onStop()
        refreshUI(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshUI(!hidden)
    }

    /**
     * False cancels both the animator and any pending restart job. True enables the journal button
     * from the story state, installs the scroll listener and starts the hint.
     */
    private fun refreshUI(isVisible: Boolean) {
        if(!isVisible){
            scrollAnimation?.cancel()
            animationCoroutineJob?.cancel()
            return
        }

        mBinding.journalButton.isEnabled = mPlayerData.session.currentStoryIsStarted()

        val scrollView = mBinding.optionScrollview
        // Stop the scroll hint while the user scrolls; schedule it again unless the end is reached
        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val scrollViewHeight = scrollView.height

            // The bottom threshold is the content height minus a 20sdp margin, or 0 without a
            // child. For example, content 1200px with a 40px margin gives 1160. A 600px view at
            // scrollY 500 reaches 1100, so the hint is rescheduled; at scrollY 600 it reaches
            // 1200, so the hint stays off.
            val endOfScroll = scrollView.getChildAt(0)?.height?.minus(mContext.resources.getDimensionPixelSize(R.dimen._20sdp))?:0

            // Cancelling fires onAnimationCancel, which fades the indicator and clears
            // scrollAnimation so a later restart can rebuild it.
            scrollAnimation?.cancel()
            animationCoroutineJob?.cancel()

            if(scrollView.scrollY + scrollViewHeight <= endOfScroll){
                // Waits 5 seconds before each of up to five restart attempts. The animator repeats
                // forever, so once one attempt starts it, the later attempts return early.
                animationCoroutineJob = GlobalScope.launch(Dispatchers.Main) {
                    if (!isDetached) {
                        for (i in 0 until 5) {
                            delay(5000)
                            restartScrollAnimation()
                        }
                    }
                }
            }
        }

        // Posting defers the first start until the scroll view has been laid out.
        mBinding.optionScrollview.post {
            restartScrollAnimation()
        }

        mBinding.actionPointPanel.refreshValues()
    }

    fun restartScrollAnimation(){
        if(isDetached)
            return

        if(context == null)
            return

        // Prevents a second animator from driving the same indicator while one is still live.
        if(scrollAnimation != null)
            return

        initScrollAnimation()
        scrollAnimation?.start()
    }

    private fun initScrollAnimation(){
        // Moves the indicator up by 15sdp and back. It reverses each second and repeats until
        // cancelled.
        scrollAnimation = ObjectAnimator.ofFloat(
            mBinding.scrollIndicator,
            View.TRANSLATION_Y,
            0f,
            -resources.getDimensionPixelSize(R.dimen._15sdp).toFloat())

        scrollAnimation?.addListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                mBinding.scrollIndicator.animate()?.alpha(1.0f)?.start()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                mBinding.scrollIndicator.animate()?.alpha(0.0f)?.start()
                // Clearing the field here is what lets restartScrollAnimation create a fresh
                // animator.
                scrollAnimation = null
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        scrollAnimation?.repeatCount = ValueAnimator.INFINITE
        scrollAnimation?.repeatMode = ValueAnimator.REVERSE
        scrollAnimation?.duration = 1000
    }

    private fun setupObservers() {
        mPlayerData.observableSession.observe(viewLifecycleOwner) { session  ->
            session.user.player.wallet?.also { wallet  ->
                mBinding.actionPointPanel.updateValues(wallet.actionPoints, wallet.bonusActionPoints)
            }
        }
    }

    private fun addPubRewardFragment() {
        // A null flag value counts as disabled, as does a session without data.
        if(mPlayerData.hasData && RemoteConfigService.isAdRewardEnabled().value == true) {
            // The tag lookup keeps a second copy from being added when the view is created again.
            if (childFragmentManager.findFragmentByTag("PubRewardFragment") == null) {
                childFragmentManager.beginTransaction().replace(R.id.pub_reward_layout, PubRewardFragment(), "PubRewardFragment").commit()
            }
        }
    }
}
