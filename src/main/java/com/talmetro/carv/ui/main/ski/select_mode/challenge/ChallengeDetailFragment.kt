/*
 * Shows the detail screen for one challenge and either lets the user start it or explains why it
 * is locked. The challenge is decoded from the navigation argument on first use and then shared by
 * the start event, the content list, the score text and the lock check. The three overrides supply
 * the base DetailFragment with the select-mode event and the two navigation targets it is given to
 * choose between. onCreateView only inflates the layout and adjusts the status bar; all view
 * filling happens in onViewCreated, after the synthetic view references are available.
 */
package com.talmetro.carv.ui.main.ski.select_mode.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.SkiingMode
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toChallengeInfo
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.components.list.item.setupAsImageHeader
import com.talmetro.carv.ui.components.list.ski.defaultAudioFeedback
import com.talmetro.carv.ui.components.list.ski.defaultReccomendedPistes
import com.talmetro.carv.ui.main.ski.select_mode.DetailFragment
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.transparentStatusBarWithDarkText
import kotlinx.android.synthetic.main.fragment_challenge_detail.*

class ChallengeDetailFragment :
    DetailFragment(Analytics.screenName(Screen.CHALLENGE_MODE_DETAIL)) {

    private val args: ChallengeDetailFragmentArgs by navArgs()

    // Decoded once, on first access; navArgs reads the fragment's arguments, so this must not be
    // touched before those arguments are attached.
    private val challenge by lazy { args.challengeDetails.toChallengeInfo() }

    // Wraps the decoded challenge in the Challenge skiing mode, so the selected mode carries this
    // specific challenge.
    override fun startEvent(): RecordingEvents.SelectMode = RecordingEvents.SelectMode(
        SkiingMode.Challenge(challenge)
    )

    override fun sensorSetupDirection(): NavDirections =
        ChallengeDetailFragmentDirections.actionChallengeDetailFragmentToSelectFragment()

    override fun recordingDirections(): NavDirections =
        ChallengeDetailFragmentDirections.actionNavChallengeDetailFragmentToNavSki()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_challenge_detail, container, false)
        // Runs on every view creation, so the status bar style is reapplied when returning to this
        // screen.
        transparentStatusBarWithDarkText()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        header.setupAsImageHeader(
            AssetPackImage.from(null, R.drawable.img_placeholder_challenge)
        )

        contentRecyclerView.apply {
            adapter = contentAdapter
            // With no item animator, replacing the list in update below does not animate item
            // changes.
            itemAnimator = null
            addOptInDecoration(context)
        }
        // The list always has three entries in this order; a missing challenge, name or summary
        // shows as an empty string rather than failing.
        contentAdapter.update(
            listOf(
                TitleAndContentItem(
                    challenge.challenge?.name ?: "", challenge.challenge?.summary ?: ""
                ),
                this.defaultReccomendedPistes(),
                this.defaultAudioFeedback()
            )
        )

        // Any missing link among info, score and metric passes null to formatWithDefault instead
        // of throwing.
        scoreTextView.text =
            formatter.formatWithDefault(
                challenge.info?.score?.metric
            )

        // The locked branch is taken only when the challenge is locked and the unlock-everything
        // preference is off; in every other case the button starts the challenge.
        if (!prefs.unlockEverything && challenge.locked) {
            startButton.apply {
                text = "Locked"
                icon = resources.getDrawable(R.drawable.ic_lock)
            }
            startButton.setOnSingleClickListener {
                MaterialDialog(requireContext()).show {
                    title(R.string.challenge_locked)
                    // The requirement from the challenge is inserted into the locked-detail string
                    // so the dialog says what unlocks it.
                    message(text = getString(
                        R.string.challenge_locked_detail, challenge.requirement
                    ))
                    // Binding the dialog to this fragment's lifecycle dismisses it with the
                    // fragment.
                    lifecycleOwner(this@ChallengeDetailFragment)
                }
            }
        } else {
            startButton.setOnSingleClickListener {
                onClickedStart()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
