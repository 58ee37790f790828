/*
 * Turns a Membership message into the status model for the membership row: founder, lapsed, or
 * member with a localised renewal line. For the normal and flexipass kinds, the expiry is read as
 * epoch seconds and converted to a calendar date in the device's time zone. That date is formatted
 * with the shared dateFormatter and then placed into a string resource.
 */
package com.talmetro.carv.ui.main.more.mapper

import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.ui.main.more.list.MembershipStatusItem
import com.talmetro.carv.ui.util.dateFormatter
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class MembershipToMembershipStatusItemModelMapper(
  private val stringProvider: StringResourceProvider
) : Mapper<Membership, MembershipStatusItem.Model> {

  override fun map(input: Membership): MembershipStatusItem.Model {
      return when (input.kind) {
        is Membership.Kind.Founder -> MembershipStatusItem.Model.Founder
        is Membership.Kind.Noob, null -> MembershipStatusItem.Model.Lapsed
        is Membership.Kind.Normal -> {
          // If the kind says Normal but the normal payload is absent, the row falls back to Lapsed
          // instead of failing.
          val msMembership = input.normal ?: return MembershipStatusItem.Model.Lapsed
          val date = Instant.ofEpochSecond(msMembership.expiry.toLong())
              .atZone(ZoneId.systemDefault())
              .toLocalDate()
          val dateStr = dateFormatter.format(date)
          MembershipStatusItem.Model.Member(
              stringProvider.getString(R.string.more_membership_membership_renews, dateStr)
          )
        }
        is Membership.Kind.Flexipass -> {
          val msMembership = input.flexipass ?: return MembershipStatusItem.Model.Lapsed
          val date = Instant.ofEpochSecond(msMembership.expiry.toLong())
              .atZone(ZoneId.systemDefault())
              .toLocalDate()
          val str = dateFormatter.format(date)
          // For flexipass, daysRemaining is the first format argument and the formatted date the
          // second.
          MembershipStatusItem.Model.Member(
              stringProvider.getString(
                  R.string.flexipass_renew_date,
                  msMembership.daysRemaining,
                  str
              )
          )
        }
      }
  }
}
