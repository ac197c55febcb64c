/*
 * Each thread formats and parses through its own SimpleDateFormat, built from the constructor's
 * pattern and locale. Settings changed on this object later, such as a time zone, reach only the
 * superclass and not those per-thread copies.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util

import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A SimpleDateFormat that several threads may use at once: formatting and parsing run on a copy
 * of the format owned by the calling thread.
 */
class SimpleDateFormatThreadSafe(pattern: String, locale: Locale = Locale.getDefault()) :
    SimpleDateFormat(pattern, locale) {

    private val local = ThreadLocal.withInitial { SimpleDateFormat(pattern, locale) }

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer =
        local.get()!!.format(date, toAppendTo, pos)

    override fun parse(source: String, pos: ParsePosition): Date? = local.get()!!.parse(source, pos)
}
