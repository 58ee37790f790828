/*
 * Builds navigation requests that leave the metric detail screen for six destinations: full-screen
 * video, drill, challenge, monitor, target explainer and day activity. Each companion factory
 * wraps its one argument in a private data class that implements NavDirections, so callers only
 * ever see that interface. getActionId returns the resource id of the matching action.
 * getArguments packs the argument into a new Bundle under a fixed key, which whoever reads the
 * Bundle must use too. The argument's type must implement Parcelable or Serializable, or
 * getArguments throws.
 */
package com.talmetro.carv.ui.main.activity.metric_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import com.talmetro.carv.ui.main.activity.targetexplainer.model.TargetExplainerArgs
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated and only groups the companion
 * factories and nested direction types.
 */
class MetricDetailFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances holding equal videos compare equal and hash alike.
   */
  private data class ActionMetricDetailFragmentToLandscapeFullScreenVideoFragment(
    val video: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_metricDetailFragment_to_landscapeFullScreenVideoFragment

    /**
     * The suppression covers casts the compiler flags as impossible. At run time only the branch
     * whose isAssignableFrom check passed makes its cast, so that cast matches the real type.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested first, so a type that implements both interfaces is stored with
      // putParcelable and must be read back as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("video", this.video as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("video", this.video as Serializable)
      } else {
        // This runs only when ProtoParcel implements neither interface. Because it happens on each
        // getArguments call rather than at construction, building the directions succeeds and the
        // failure shows up later.
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * drillDetails may be null. It still goes through the same checks, because they test the
   * declared class, not the value.
   */
  private data class ActionMetricDetailFragmentToDrillDetailFragment(
    val drillDetails: ProtoParcel?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_metricDetailFragment_to_drillDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        // The nullable cast lets null through, so the Bundle maps the key drillDetails to null
        // instead of leaving the key out.
        result.putParcelable("drillDetails", this.drillDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("drillDetails", this.drillDetails as Serializable?)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * This packs challengeDetails the same way as the other ProtoParcel directions, under the key
   * challengeDetails.
   */
  private data class ActionMetricDetailFragmentToChallengeDetailFragment(
    val challengeDetails: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_metricDetailFragment_to_challengeDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("challengeDetails", this.challengeDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("challengeDetails", this.challengeDetails as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * monitorProto is stored under a key identical to the property name, like every other direction
   * here.
   */
  private data class ActionMetricDetailFragmentToMonitorDetailFragment(
    val monitorProto: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_metricDetailFragment_to_monitorDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("monitorProto", this.monitorProto as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("monitorProto", this.monitorProto as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Unlike the others, this checks TargetExplainerArgs, so which branch is taken depends on the
   * interfaces that type implements.
   */
  private data class ActionNavMetricDetailFragmentToNavTargetExplainerFragment(
    val args: TargetExplainerArgs
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_metricDetailFragment_to_nav_targetExplainerFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TargetExplainerArgs::class.java)) {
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

  /**
   * dateComponents is non-null, so when getArguments returns normally the Bundle always holds a
   * value for it.
   */
  private data class ActionMetricDetailFragmentToDayActivityFragment(
    val dateComponents: ProtoParcel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_metricDetailFragment_to_dayActivityFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putParcelable("dateComponents", this.dateComponents as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ProtoParcel::class.java)) {
        result.putSerializable("dateComponents", this.dateComponents as Serializable)
      } else {
        throw UnsupportedOperationException(ProtoParcel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each factory builds a new object per call and does not check its argument; any failure
   * surfaces only when getArguments runs.
   */
  companion object {
    fun actionMetricDetailFragmentToLandscapeFullScreenVideoFragment(video: ProtoParcel):
        NavDirections = ActionMetricDetailFragmentToLandscapeFullScreenVideoFragment(video)

    /**
     * This is the only factory that accepts null, to match the nullable drillDetails property.
     */
    fun actionMetricDetailFragmentToDrillDetailFragment(drillDetails: ProtoParcel?): NavDirections
        = ActionMetricDetailFragmentToDrillDetailFragment(drillDetails)

    fun actionMetricDetailFragmentToChallengeDetailFragment(challengeDetails: ProtoParcel):
        NavDirections = ActionMetricDetailFragmentToChallengeDetailFragment(challengeDetails)

    fun actionMetricDetailFragmentToMonitorDetailFragment(monitorProto: ProtoParcel): NavDirections
        = ActionMetricDetailFragmentToMonitorDetailFragment(monitorProto)

    fun actionNavMetricDetailFragmentToNavTargetExplainerFragment(args: TargetExplainerArgs):
        NavDirections = ActionNavMetricDetailFragmentToNavTargetExplainerFragment(args)

    fun actionMetricDetailFragmentToDayActivityFragment(dateComponents: ProtoParcel):
        NavDirections = ActionMetricDetailFragmentToDayActivityFragment(dateComponents)
  }
}
