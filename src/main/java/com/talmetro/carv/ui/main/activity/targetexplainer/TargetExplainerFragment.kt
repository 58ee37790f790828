/*
 * Shows a screen with a back button and thumbs-up and thumbs-down images, and sends a rating for
 * the navigation argument when a thumb is tapped. Each thumb tap passes the argument to the view
 * model, which dispatches the rating event, and then plays a zoom animation on the tapped image.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.talmetro.carv.ui.main.activity.targetexplainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.talmetro.carv.databinding.FragmentTargetExplainerBinding
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.tip.animateWithZoom
import com.talmetro.carv.ui.util.blue10StatusBar
import com.talmetro.carv.ui.util.setOnSingleClickListener

class TargetExplainerFragment :
    BaseFragment(Analytics.screenName(Screen.TARGET_EXPLAINER)) {

    private var _binding: FragmentTargetExplainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: TargetExplainerViewModel by viewModels()
    /**
     * Read lazily on the first tap; fromBundle throws IllegalArgumentException if "args" is
     * missing or null.
     */
    private val args: TargetExplainerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTargetExplainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set blue10 status bar
        blue10StatusBar()

        binding.buttonBack.setOnSingleClickListener { findNavController().popBackStack() }
        binding.imageviewThumbsUp.setOnSingleClickListener {
            viewModel.dispatchThumbsUpEvent(args.args)
            (it as ImageView).animateWithZoom()
        }
        binding.imageviewThumbsDown.setOnSingleClickListener {
            viewModel.dispatchThumbsDownEvent(args.args)
            (it as ImageView).animateWithZoom()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while on the back stack, so the binding
        // is dropped to stop holding views.
        _binding = null
    }
}
