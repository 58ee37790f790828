/*
 * Provides a base detail screen with a content list, a start button and a titled on/off switch.
 * Subclasses pass string resource ids for the labels and implement toggleValue and onToggleChange.
 * The view binding exists only from onCreateView until onDestroyView, and every method here
 * reaches the views through it.
 */
package com.talmetro.carv.ui.main.ski.select_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.talmetro.carv.databinding.FragmentToggleDetailBinding
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.transparentStatusBarWithLightText

abstract class ToggleDetailFragment(name: String,
                                    @StringRes val buttonText: Int,
                                    @StringRes val toggleTitle: Int,
                                    @StringRes val toggleSubtitle: Int? = null
                                    ) : DetailFragment(name) {

  /**
   * This holds null outside the view lifecycle. Accessing binding then fails on the non-null
   * assertion.
   */
  private var _binding: FragmentToggleDetailBinding? = null
  // This property is only valid between onCreateView and onDestroyView.
  private val binding get() = _binding!!

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = FragmentToggleDetailBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    transparentStatusBarWithLightText()

    with(binding.contentRecycler) {
      adapter = contentAdapter
      // With the animator removed, list item changes are drawn immediately without change
      // animations.
      itemAnimator = null

      addOptInDecoration(context)
    }

    binding.startButton.setOnSingleClickListener {
      onClickedStart()
    }
    binding.startButton.setText(getString(buttonText))

    with(binding.toggleSection) {
      textviewToggleTitle.text = getString(toggleTitle)
      // Larger title when there is no subtitle below it
      textviewToggleTitle.textSize = if (toggleSubtitle == null) 24f else 16f

      binding.toggleSection.textviewToggleSubtitle.visibility = if (toggleSubtitle != null) View.VISIBLE else View.GONE
      binding.toggleSection.textviewToggleSubtitle.text = if (toggleSubtitle != null) getString(toggleSubtitle) else ""
      // The initial state is set before the listener is attached, so loading the saved value does
      // not trigger onToggleChange.
      binding.toggleSection.switchToggle.isChecked = toggleValue()
      binding.toggleSection.switchToggle.setOnCheckedChangeListener { _, isChecked ->
        onToggleChange(isChecked)
      }
    }
  }

  /**
   * This touches binding, so it may only be called while the view exists.
   */
  fun showToggleSection(show: Boolean = true) {
    binding.toggleSection.root.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * This is read once in onViewCreated. Later changes are not picked up unless the view is
   * recreated.
   */
  abstract fun toggleValue(): Boolean
  abstract fun onToggleChange(isChecked: Boolean)

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is detached while the binding is still valid, because clearing _binding first
    // would make this line fail.
    binding.contentRecycler.adapter = null
    _binding = null
  }
}
