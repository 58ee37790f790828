/*
 * Builds the navigation action from the activity list to a day's detail screen, carrying the
 * chosen date as its argument. The companion factory is the only way to create one, and it returns
 * a private data class. That class gives the navigation library the action id through getActionId
 * and a Bundle holding the date through getArguments.
 */
package com.talmetro.carv.ui.main.activity.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talmetro.carv.ProtoParcel
import com.talmetro.carv.R
import java.io.Serializable

public class ActivityFragmentDirections private constructor() {
  private data class ActionActivityScreenToDayActivity(
    public val dateComponents: ProtoParcel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_activity_screen_to_dayActivity

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Checks at runtime whether ProtoParcel is Parcelable, then whether it is Serializable,
        // and stores the date accordingly; if it is neither, building the arguments throws.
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

  public companion object {
    public fun actionActivityScreenToDayActivity(dateComponents: ProtoParcel): NavDirections =
        ActionActivityScreenToDayActivity(dateComponents)
  }
}
