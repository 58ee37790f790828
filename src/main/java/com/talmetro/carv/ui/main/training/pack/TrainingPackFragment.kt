/*
 * Builds the training pack screen: it fills a header from the view model, shows tabs over a view
 * pager, forwards button taps and tab selections to the view model, and turns actions from the
 * store into navigation to video, challenge, drill, monitor or ski-start screens. The view model
 * is resolved lazily from a user-session Koin scope, with the decoded training entry as its
 * parameter. The binding lives only from onCreateView to onDestroyView, so view reads must stay
 * inside that span. The motion layout's scroll position is kept across pause and resume, and
 * across recreation through the saved-state bundle.
 */
package com.talmetro.carv.ui.main.training.pack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentTrainingPackBinding
import com.talmetro.carv.nfr.analytics.ScreenViewTimerFragment
import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.redux.media.MediaResults
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.training.types.TrainingEvents
import com.talmetro.carv.ui.main.training.pack.adapter.TrainingPackAdapter
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText
import com.talmetro.carv.utils.navigateSafely
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.toTrainingEntry
import com.zenreria.rxredux.android.connect
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class TrainingPackFragment : ScreenViewTimerFragment() {

  /**
   * Backing field for the binding, set in onCreateView and cleared in onDestroyView.
   */
  private var _binding: FragmentTrainingPackBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, since _binding is null outside that
   * span.
   */
  private val binding get() = _binding!!
  private val args: TrainingPackFragmentArgs by navArgs()
  /**
   * Set in onPause when the root motion layout has any progress, for example 0.3 gives true, so
   * that onResume can snap it to the end state.
   */
  private var hasMotionScrolled = false

  // view model resolved from the logged-in user session scope
  private val viewModel: TrainingPackViewModel by lazy {
    // Resolves the view model from the scope "userSession" with the "session" qualifier, creating
    // the scope if absent, owned by this fragment and given the training entry decoded from the
    // nav args; it is built on first access.
    KoinJavaComponent.getKoin().getOrCreateScope("userSession", named("session"))
      .getViewModel(
        qualifier = null,
        state = null,
        owner = { ViewModelOwner.from(this) },
        clazz = TrainingPackViewModel::class,
        parameters = {
          parametersOf(
            args.trainingEntry.toTrainingEntry()
          )
        }
      )
  }

  /**
   * Hands the measured screen-view duration to the view model.
   */
  override fun screenViewEnded(duration: Double) = viewModel.onScreenViewEnded(duration)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching, since the fragment manager adds the returned view to the
    // container itself.
    _binding = FragmentTrainingPackBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // show status bar text & icons in light colour
    transparentStatusBarWithLightText()

    // restore the saved motion state after recreation
    savedInstanceState?.getBundle("motion_state")?.let { binding.root.transitionState = it }

    // view pager
    binding.viewPager.adapter = TrainingPackAdapter(this, args.trainingEntry.toTrainingEntry())

    // initialise the views
    binding.imageviewHeaderBackground.loadWithFallback(viewModel.headerBackgroundImage)
    binding.textviewLessonTitle.text = viewModel.headerTitle
    binding.textviewLessonContent.text = viewModel.lessonDescription
    binding.imageviewInstructorPicture.loadWithFallback(viewModel.instructorProfileImage)
    binding.textviewInstructorName.text = viewModel.instructorName
    binding.textviewInstructorTitle.text = viewModel.instructorTitle

    // click listeners
    binding.buttonStartLesson.setOnSingleClickListener {
      viewModel.playLesson()
    }

    binding.buttonWatchTrailer.setOnSingleClickListener {
      viewModel.playTrailer()
    }

    binding.buttonBack.setOnSingleClickListener {
      findNavController().popBackStack()
    }

    // Must run after the view pager adapter is set above, because attaching the mediator to a
    // ViewPager2 with no adapter throws; each tab's title comes from the view model by position.
    TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
      tab.text = viewModel.tabTitleFrom(position)
    }.attach()

    // Reports each newly selected tab position to the view model.
    binding.tabs.addOnTabSelectedListener(tabSelectionListener)

    // Subscribed with the view's lifecycle owner rather than the fragment; actions of any type not
    // matched below are ignored, and each handled one navigates away from
    // nav_trainingPackFragment.
    store.actions.connect(viewLifecycleOwner) {
      when (it) {
        is MediaResults.PlayVideo -> findNavController().navigateSafely(
          R.id.nav_trainingPackFragment,
          TrainingPackFragmentDirections.actionNavTrainingPackFragmentToNavFullScreenVideoFragment(
            it.video.toProtoParcel(),
            it.videoTitle
          )
        )
        is RecordingEvents.StartRecordingFreeski.StartFreeskiFromVideo -> {
          startSkiing(it.video)
        }
        is TrainingEvents.StartChallenge -> {
          startChallenge(it.challengeInfo)
        }
        is TrainingEvents.StartDrill -> {
          startDrill(it.drill)
        }
        is TrainingEvents.StartMonitor -> {
          startMonitor(it.monitor)
        }
      }
    }
  }

  /**
   * Initialised in the constructor, so it already exists when onViewCreated registers it; only
   * selections matter, reselect and unselect do nothing.
   */
  private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
      // ignore
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
      // ignore
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
      // A null tab is skipped without notifying the view model.
      tab?.let { viewModel.onTabSelected(it.position) }
    }
  }

  /**
   * This and the next three helpers wrap their proto in a parcel and navigate from the training
   * pack destination to the matching detail or start screen.
   */
  private fun startChallenge(challengeInfo: ChallengeInfo) {
    findNavController().navigateSafely(
      R.id.nav_trainingPackFragment,
      TrainingPackFragmentDirections.actionNavTrainingPackFragmentToNavChallengeDetailFragment(
        challengeInfo.toProtoParcel()
      )
    )
  }

  private fun startDrill(drill: Drills) {
    findNavController().navigateSafely(
      R.id.nav_trainingPackFragment,
      TrainingPackFragmentDirections.actionNavTrainingPackFragmentToNavDrillDetailFragment(
        drill.toProtoParcel()
      )
    )
  }

  private fun startMonitor(monitor: Monitor) {
    findNavController().navigateSafely(
      R.id.nav_trainingPackFragment,
      TrainingPackFragmentDirections.actionNavTrainingPackFragmentToNavMonitorDetailFragment(
        monitor.toProtoParcel()
      )
    )
  }

  /**
   * Passes the video the user chose to ski from as the argument of the ski start screen.
   */
  private fun startSkiing(video: Asset) {
    findNavController().navigateSafely(
      R.id.nav_trainingPackFragment,
      TrainingPackFragmentDirections.actionNavTrainingPackFragmentToStartSkiProxyFragment(
         video.toProtoParcel()
      )
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    Timber.w("Saving to state. motion_state: ${_binding?.root?.transitionState}")
    // Reads the view, so nothing is saved once onDestroyView has cleared the binding.
    _binding?.let { outState.putBundle("motion_state", it.root.transitionState) }
  }

  override fun onPause() {
    super.onPause()
    // Runs before onDestroyView, so the binding is still present; any progress above zero counts
    // as scrolled.
    hasMotionScrolled = binding.root.progress > 0
  }

  override fun onResume() {
    super.onResume()
    // restore the scrolled motion state
    if (hasMotionScrolled) {
      // Jumps straight to the fully scrolled end state rather than the exact progress saved at
      // pause.
      binding.root.progress = 1f
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Cleared with the view, so the binding does not outlive it while the fragment is on the
    // back stack.
    _binding = null
  }

  data class Model(
    val headerBackground: AssetPackImage
  )
}
