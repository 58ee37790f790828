/*
 * Builds the navigation actions that leave the BERP analysis screen, each pairing an action id
 * with a Bundle of its arguments. The private constructor leaves the companion functions as the
 * only way to create them, and they return the private data classes typed as NavDirections. The
 * bundle keys written here are the names the destination screens read their arguments under.
 */
package com.talmetro.carv.ui.main.activity.berp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.R
import com.talmetro.carv.ui.main.activity.metric_detail.MetricDetailFragment
import com.talmetro.carv.ui.main.activity.targetexplainer.model.TargetExplainerArgs
import java.io.Serializable

class BerpAnalysisFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal metricTypeId and config compare equal.
   */
  private data class ActionBerpAnalysisFragmentToMetricDetailFragment(
    val metricTypeId: Int,
    val config: MetricDetailFragment.Config?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_berpAnalysisFragment_to_metricDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("metricTypeId", this.metricTypeId)
        // The branch depends on the declared Config class. A null config is still written under
        // "config", so the key is always present.
        if (Parcelable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
          result.putParcelable("config", this.config as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MetricDetailFragment.Config::class.java)) {
          result.putSerializable("config", this.config as Serializable?)
        } else {
          throw UnsupportedOperationException(MetricDetailFragment.Config::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionNavBerpAnalysisFragmentToNavTargetExplainerFragment(
    val args: TargetExplainerArgs,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_berpAnalysisFragment_to_nav_targetExplainerFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TargetExplainerArgs::class.java)) {
          // args is non-null, so it is cast without a nullable type. A class that implements
          // neither interface makes every getArguments call throw.
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetExplainerArgs::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(TargetExplainerArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * BerpAnalysisViewModel calls this once per metric to attach a navigation target to each score
     * bar.
     */
    fun actionBerpAnalysisFragmentToMetricDetailFragment(metricTypeId: Int,
        config: MetricDetailFragment.Config?): NavDirections =
        ActionBerpAnalysisFragmentToMetricDetailFragment(metricTypeId, config)

    fun actionNavBerpAnalysisFragmentToNavTargetExplainerFragment(args: TargetExplainerArgs):
        NavDirections = ActionNavBerpAnalysisFragmentToNavTargetExplainerFragment(args)
  }
}
