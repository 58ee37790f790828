/*
 * Builds a static help screen that explains the tracker's light signals. Five lists of
 * TrackerFlashes each pair a label, a color resource and a FlashTiming. items() turns each list
 * into a Groupie ExpandableGroup with a BasicExpandableItem header, an optional TextItem
 * explanation and one FlashingLightItem per entry. Only items() reads the lists, so editing a list
 * changes the screen with no other step. The analytics screen name is passed to the
 * StaticRecyclerFragment constructor.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens

import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.util.StaticRecyclerFragment
import com.xwray.groupie.ExpandableGroup

class TrackerLightFragment : StaticRecyclerFragment(Analytics.screenName(Screen.TRACKER_LIGHTS)) {

  /**
   * color holds an R.color resource id, not a resolved ARGB value, and is passed unchanged to
   * FlashingLightItem.
   */
  data class TrackerFlashes(val name: String, val color: Int, val timing: FlashTiming)

  /**
   * Both "Charging error" entries keep the default ledOnDuration of 50 and differ only in flash
   * count, 2 versus 3.
   */
  val chargingStates = listOf(
    TrackerFlashes(
      name = "Charging active",
      color = R.color.red05,
      timing = FlashTiming.Solid
    ),
    TrackerFlashes(
      name = "Charging complete",
      color = R.color.green05,
      timing = FlashTiming.Solid
    ),
    TrackerFlashes(
      name = "Charging error",
      color = R.color.red05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 2, periodBetweenLedOn = 250, pausedMs = 2000)
    ),
    TrackerFlashes(
      name = "Charging error generic",
      color = R.color.red05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 3, periodBetweenLedOn = 250, pausedMs = 2000)
    )
  )

  /**
   * Success and failure share the same timing, one flash of 200 and a 2000 pause, so only the
   * color tells them apart.
   */
  val insertConnectionStates = listOf(
    TrackerFlashes(
      name = "Insert connection success",
      color = R.color.green05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 1, ledOnDuration = 200, pausedMs = 2000)
    ),
    TrackerFlashes(
      name = "Insert connection failed",
      color = R.color.red05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 1, ledOnDuration = 200, pausedMs = 2000)
    )
  )

  val calibrationStates = listOf(
    TrackerFlashes(
      name = "Calibration in progress",
      color = R.color.blue05,
      timing = FlashTiming.FlashEvery(ledOnDuration = 50, periodBetweenLedOn = 200)
    ),
    TrackerFlashes(
      name = "Calibration failed",
      color = R.color.red05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 1, ledOnDuration = 200, pausedMs = 2000)
    )
  )

  val firmwareUpdateStates = listOf(
    TrackerFlashes(
      name = "Firmware update in progress",
      color = R.color.blue05,
      timing = FlashTiming.Solid
    )
  )

  /**
   * "Error and reset" and "Tracker woken up" have equal timings (3 flashes, 100 on, 2000 pause)
   * and differ only in color, red versus blue.
   */
  val otherStates = listOf(
    TrackerFlashes(
      name = "Low battery",
      color = R.color.red05,
      timing = FlashTiming.FlashEvery(ledOnDuration = 50, periodBetweenLedOn = 2000)
    ),
    TrackerFlashes(
      name = "Error and reset",
      color = R.color.red05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 3, ledOnDuration = 100, pausedMs = 2000)
    ),
    TrackerFlashes(
      name = "Bluetooth connection active",
      color = R.color.blue05,
      timing = FlashTiming.FlashEvery(ledOnDuration = 50, periodBetweenLedOn = 5000)
    ),
    TrackerFlashes(
      name = "Identify tracker",
      color = R.color.blue05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 5, ledOnDuration = 50, periodBetweenLedOn = 100, pausedMs = 2000)
    ),
    TrackerFlashes(
      name = "Tracker now in Hibernation mode",
      color = R.color.blue05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 2, ledOnDuration = 100, pausedMs = 2000)
    ),
    TrackerFlashes(
      name = "Tracker woken up",
      color = R.color.blue05,
      timing = FlashTiming.FlashPauseRepeat(flashes = 3, ledOnDuration = 100, pausedMs = 2000)
    )
  )

  // LED flash patterns of a tracker; durations in milliseconds.
  sealed class FlashTiming {
    // Solid has no timing fields, so a single shared object stands for every solid light.
    object Solid : FlashTiming()
    // Any field left unset takes its default. For example, FlashPauseRepeat(flashes = 2,
    // periodBetweenLedOn = 250, pausedMs = 2000) keeps ledOnDuration = 50.
    data class FlashPauseRepeat(
      val flashes: Int,
      val ledOnDuration: Int = 50,
      val periodBetweenLedOn: Int = 200,
      val pausedMs: Int = 3000
    ) : FlashTiming()

    // periodBetweenLedOn has no default and must always be given. ledOnDuration defaults to 200,
    // though every entry here passes 50.
    data class FlashEvery(
      val periodBetweenLedOn: Int,
      val ledOnDuration: Int = 200
    ) : FlashTiming()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Groups appear in list order. Only the charging group is passed true, so it starts expanded;
   * the others use the collapsed default. Each entry becomes a FlashingLightItem built from its
   * name, color and timing fields.
   */
  override fun items() = listOf(
    ExpandableGroup(
      BasicExpandableItem("Charging trackers"),
      true
    ).apply {
      add(TextItem.bodyText("When the charging cable is connected to the tracker and plugged into a power source you will see one of the following tracker light scenarios:"))
      addAll(
        chargingStates.map {
          FlashingLightItem(it.name, it.color, it.timing)
        }
      )
    },
    ExpandableGroup(
      BasicExpandableItem("Connecting to inserts"),
    ).apply {
      add(TextItem.bodyText("When an insert is connected to a tracker you will see one of the following brief tracker light flashes:"))
      addAll(
        insertConnectionStates.map {
          FlashingLightItem(it.name, it.color, it.timing)
        }
      )
    },
    ExpandableGroup(
      BasicExpandableItem("Calibrating force/motion"),
    ).apply {
      add(TextItem.bodyText("When calibrating force/motion during Carv Setup you will see one of the following tracker light flashes:"))
      addAll(
        calibrationStates.map {
          FlashingLightItem(it.name, it.color, it.timing)
        }
      )
    },
    ExpandableGroup(
      BasicExpandableItem("Updating trackers")
    ).apply {
      add(TextItem.bodyText("The firmware of the trackers will need to be updated from time to time. When this occurs the tracker light will go solid blue:"))
      addAll(
        firmwareUpdateStates.map {
          FlashingLightItem(it.name, it.color, it.timing)
        }
      )
    },
    ExpandableGroup(
      BasicExpandableItem("Other states")
    ).apply {
      // Unlike the other groups, this one has no introductory text, so its first child is a light
      // item.
      addAll(
        otherStates.map {
          FlashingLightItem(it.name, it.color, it.timing)
        }
      )
    },
  )
}
