/*
 * Converts threeten date values to and from ISO strings so Room can store them in text columns;
 * each pair is mutually inverse and maps null to null.
 */
package com.talmetro.carv.database.room

import androidx.room.TypeConverter
import kotlin.jvm.JvmStatic
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Room type converters for threeten date types, stored as ISO strings.
 */
object Converters {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    /**
     * A string not in ISO offset form makes parse throw DateTimeParseException; the offset is kept
     * as written.
     */
    @JvmStatic
    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? =
        value?.let { formatter.parse(it, OffsetDateTime::from) }

    @JvmStatic
    @TypeConverter
    fun fromOffsetDateTime(date: OffsetDateTime?): String? = date?.format(formatter)

    private val formatterDate: DateTimeFormatter = DateTimeFormatter.ISO_DATE
    /**
     * ISO_DATE accepts an optional offset when parsing, but formatting a LocalDate writes only the
     * date.
     */
    @JvmStatic
    @TypeConverter
    fun toLocalDate(value: String?): LocalDate? =
        value?.let { formatterDate.parse(it, LocalDate::from) }

    @JvmStatic
    @TypeConverter
    fun fromLocalDate(date: LocalDate?): String? = date?.format(formatterDate)
}
