/*
 * Builds the model for the membership-activated screen from a ProfileState, with one of two
 * layouts chosen by membership kind. A Flexipass gets a fixed description text and the Flexipass
 * expiry. Any other kind gets a header text followed by the user's email in bold blue, plus the
 * expiry of the normal membership. In both cases the expiry, stored as epoch seconds, is turned
 * into a local date in the device's time zone and formatted by the shared dateFormatter. If the
 * matching membership data is null, the renewal date is an empty string.
 */
package com.talmetro.carv.ui.main.membership.mapper

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.provider.resource.ColorResourceProvider
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.ui.main.membership.MembershipActivatedFragment
import com.talmetro.carv.ui.util.dateFormatter
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

class ProfileStateToMembershipActivatedModelMapper(
        private val stringProvider: StringResourceProvider,
        private val colorProvider: ColorResourceProvider
) : Mapper<ProfileState, MembershipActivatedFragment.Model> {

    override fun map(input: ProfileState): MembershipActivatedFragment.Model {
        val isFlexipass = input.membership.kind is Membership.Kind.Flexipass

        return if (isFlexipass) {
            val expiry = input.membership.flexipass?.let {
                // The date depends on the device zone: an expiry late in the UTC day can show as
                // the next calendar day in a zone ahead of UTC.
                dateFormatter.format(Instant.ofEpochSecond(it.expiry.toLong()).atZone(ZoneId.systemDefault()).toLocalDate())
            }

            MembershipActivatedFragment.Model(
                    title = stringProvider.getString(R.string.carv_flexipass_active),
                    membershipForEmail = SpannableStringBuilder(stringProvider.getString(R.string.carv_flexipass_active_description)),
                    renewalDate = expiry.orEmpty()
            )
        } else {
            val expiry = input.membership.normal?.let {
                dateFormatter.format(Instant.ofEpochSecond(it.expiry.toLong()).atZone(ZoneId.systemDefault()).toLocalDate())
            }.orEmpty()

            val emailHeader = stringProvider.getString(R.string.active_membership_for_email)
            // The space keeps the header and the email apart, so the styled range below starts
            // after it.
            val builder = SpannableStringBuilder(emailHeader).append(" ")

            val boldSpan = StyleSpan(Typeface.BOLD)
            // The start is recorded after the header and space are added, so only the email text
            // gets the spans.
            val colorSpanStart = builder.length

            // With no profile, user or email, nothing is appended, the start equals the end, and
            // the spans cover no text.
            builder.append(input.profile?.user?.email.orEmpty())

            val colorSpanEnd = builder.length

            val colorSpan = ForegroundColorSpan(colorProvider.getColor(R.color.blue06))
            // INCLUSIVE_EXCLUSIVE extends the spans to text inserted at the start of the email but
            // not to text appended after it. Both spans share the same range.
            builder.setSpan(colorSpan, colorSpanStart, colorSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(boldSpan, colorSpanStart, colorSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            MembershipActivatedFragment.Model(
                    title = stringProvider.getString(R.string.carv_membership_active),
                    membershipForEmail = builder,
                    renewalDate = expiry
            )
        }
    }
}
