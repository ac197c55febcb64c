package com.torbezo.mars.nsdefaultprojectsettings.util

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object NsDate {
    var dateFormatDate4: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yy.MM.dd(E)")
    var dateFormatCalendar4: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("HH:mm")
    var dateFormatHeader: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yy.MM.dd")
    var dateFormatTime4: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("a hh:mm")
    var dateFormatTime5: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyyMMdd")

    var dateFormat: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatPost: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatVote: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatVote00: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatNote: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatPicker: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDateRaw: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatVoteDate : SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyy-MM-dd(EE)")
    var dateFormatVoteDot : SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yy.MM.dd(EE) a hh:mm")

    var dateFormatDefault3: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyy-MM-dd")
    var dateFormatDefault4: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyy-MM-dd HH:mm:ss")
    var dateFormatDefault7: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyyMMddHHmmssSSS")
    var dateFormatDefault5: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("HH:mm:ss")
    var dateFormatDefault6: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("HH:mm")

    var dateFormatYearMonth: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatMilsec: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDefault: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDefault00: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyy-MM-dd HH:mm:00")
    var dateFormatDefaultNoSeconds: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatDefault2020 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatHistory = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatCounsel = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatEvent = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatKorea = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatKorea2 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatEcho = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatEcho3 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatEcho4 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatEcho5 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatEcho6 = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatCalendar = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatCalendar2 = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatChatDate = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatChatDialog = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatChatDialog2 = SimpleDateFormatThreadSafe(Nks.decrypt(""))


    var dateFormatCalendar3 : SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyy.MM.dd(E)")
    var dateFormatCalendar5 : SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe("yyyy.MM.dd")
    var dateFormatCalendarDateSimple = SimpleDateFormatThreadSafe(Nks .decrypt(""))
    var dateFormatCalendarDateSimple2 = SimpleDateFormatThreadSafe(Nks .decrypt(""))
    var dateFormatChatDay = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatTodayHour = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatTodayMinute = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatBirthDay: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatEcho2: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDateNoYear: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatDate = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDate2 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDate3 = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatDateOnlyDate = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatRingTalkDate = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatRingTalkDate2 = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatTime: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatTime2: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatAuthTime = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatEpQna = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatOnlyHD = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatOnlyHD2 = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatDefaultWithoutSec: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateformatTime3: SimpleDateFormatThreadSafe = SimpleDateFormatThreadSafe(Nks.decrypt(""))

    var dateFormatOnlyMM = SimpleDateFormatThreadSafe(Nks.decrypt(""))
    var dateFormatOnlyDD = SimpleDateFormatThreadSafe("dd")
    var dateFormatTime3 = SimpleDateFormatThreadSafe("hh:mma")

    var dateFormatTime2UK = SimpleDateFormatThreadSafe("HH:mm:ss", Locale.UK)
    var dateFormatTime3UK = SimpleDateFormatThreadSafe("hh:mma", Locale.UK)
    var dateFormatNoDotDate = SimpleDateFormatThreadSafe("yyyyMMdd")
    var dateFormatEngFancy = SimpleDateFormatThreadSafe("yyyy.MM.dd")
    var dateFormatEngFancy2 = SimpleDateFormatThreadSafe(Nks.decrypt(""), Locale.ENGLISH)
    var dateFormatBreakTime = SimpleDateFormat("a hh:mm", Locale.ENGLISH)

    fun getDateFormatDefault3(date : String) : String {
        return dateFormatDefault3.format(dateFormatDefault4.parse(date))
    }

    @Throws(ParseException::class)
    fun changeFormat(originString:String, originFormat:SimpleDateFormat, targetFormat:SimpleDateFormat) : String {
        return targetFormat.format(originFormat.parse(originString))
    }

    fun doDayOfWeek(): String? {
        val c = Calendar.getInstance()
        val w = c.get(Calendar.DAY_OF_WEEK)
        return when (w) {
            1 -> "SUN"
            2 -> "MON"
            3 -> "TUE"
            4 -> "WED"
            5 -> "THU"
            6 -> "FRI"
            7 -> "SAT"
            else -> null
        }
    }

    fun formatCounselFromLocale(date: Date, code : String) : String {
        return try {
            val lc = when(code) {
                "CHS" -> Locale.TRADITIONAL_CHINESE
                "CHT" -> Locale.SIMPLIFIED_CHINESE
                "JAN" -> Locale.JAPANESE
                "KOR" -> Locale.KOREAN
                else -> Locale.ENGLISH
            }
            val lcFormat = SimpleDateFormat("a hh:mm", lc)
            lcFormat.format(date)
        } catch (e : java.lang.Exception) {
            ErrorController.showError(e)
            ""
        }
    }

    // From DateTime to Date
    fun formatDateTimeToDate(regDate:String?) : String? {
        var returnDate = "(알 수 없는 날짜)"

        if (regDate.isNullOrEmpty()) {
            return returnDate
        } else {
            try {
                val date: Date = dateFormatMilsec.parse(regDate)!!
                returnDate = dateFormatDate.format(date)
            } catch (e:Exception) {
            }
        }

        return returnDate
    }

    fun getBiggestDate(list : List<String>, dateFormat : SimpleDateFormatThreadSafe) : String {
        var returnDate = ""

        for(date in list) {
            if(returnDate.isNotEmpty()) {
                val d1 = dateFormat.parse(date)
                val d2 = dateFormat.parse(returnDate)
                if (d2!! >= d1) continue
            }

            returnDate = date
        }

        return returnDate
    }

    fun getFinishDiffStringCompareByToday(param : String?) : String {

        var str = ""

        if (param.isNullOrEmpty()) {
            return ""
        }

        try {
            val now = Date(System.currentTimeMillis())

            // 현재 날짜와 계산 날짜로부터의 시간 차이를 구한다.
            val diffTimeMs = (dateFormatDefault.parse(param)?.time ?: 0L) - now.time

            if(diffTimeMs >= 0) {
                val diffSec = diffTimeMs / 1000
                val diffMin = diffSec / 60
                val diffHours = diffMin / 60
                val diffDays = diffHours / 24

                str = when {
                    diffDays > 0 -> diffDays.toString() + "일 전"
                    diffHours > 0 -> "" + diffHours + "시간 전"
                    diffMin > 0 -> "" + diffMin + "분 전"
                    diffSec > 0 -> "" + diffSec + "초 전"
                    else -> ""
                }
            }
        } catch (e:Exception) {
            ErrorController.showError(e)
            return ""
        }

        return str
    }

    val now : Date
        get() = Date(System.currentTimeMillis())

    fun getParsedDateFromDefault(regDate : String?) : Date? {
        var returnDate : Date? = null
        if(regDate == null) return null

        try {
            returnDate = dateFormatDefault.parse(regDate.replace("T", " ").replace("Z", ""))
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
        return returnDate
    }

    fun getParsedDateFromDefault2(regDate : String?) : Date? {
        if(regDate == null) return null

        return try {
            dateFormatVote.parse(regDate)
        } catch (e: Exception) {
            ErrorController.showError(e)
            null
        }
    }

    fun getPeriod2(param: String?): String {

        // 현재 날짜 가져옴
        val now = Date(System.currentTimeMillis())

        try {
            var str = ""

            // 작동은 절대로 안되겠지만 널이 들어오면 현재시간을 때려박자
            var value : Date? = try {
                dateFormatMilsec.parse(param ?: "")
            } catch (e: Exception) {
                Date()
            }

            // 현재시간이랑, 값 비교해가면서 채택
            if (dateFormatBirthDay.format(now).equals(dateFormatBirthDay.format(value), ignoreCase = true)) {
                str = dateFormatChatDialog.format(value)
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = value
                calendar.add(Calendar.DATE, 1)
                if ((dateFormatBirthDay.format(now) == dateFormatBirthDay.format(calendar.time))) {
                    str = Nks.decrypt("")
                } else {
                    str = dateformatTime3.format(value)
                }
            }
            return str
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * 날짜 차이
     */
    fun getTimeDifference(startDate : Date, endDate : Date) : String {
        var returnValue = ""

        try {
            // milliseconds
            var different : Long = endDate.time - startDate.time
            val isAfter = (different >= 0)

            different = Math.abs(different)

            println("startDate : $startDate")
            println("endDate : $endDate")
            println("different : $different")

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli

            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli

            val elapsedSeconds = different / secondsInMilli

            System.out.printf(
                Nks.decrypt(""),
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds)

            if (different != 0L) {
                returnValue = (returnValue + if (isAfter) Nks.decrypt("") else Nks.decrypt(""))
            }

            if (elapsedDays > 0) {
                returnValue = (returnValue + StringChecker.datePadding(elapsedDays) + ":")
            }

            if (elapsedHours > 0) {
                returnValue = (returnValue + StringChecker.datePadding(elapsedHours) + ":")
            }

            returnValue = ((returnValue + StringChecker.datePadding(elapsedMinutes) + ":" + StringChecker.datePadding(elapsedSeconds)))

            return returnValue

        } catch (e: Exception) {
            ErrorController.showError(e)
            return returnValue
        }
    }

    /**
     * 날짜 차이
     */
    fun getTimeDifference2(startDate : Date, endDate : Date) : String {
        var sStartDate = ""

        try {
            // milliseconds
            var different = endDate.time - startDate.time
            val isAfter = (different >= 0)

            different = Math.abs(different)

            val header = Nks.decrypt("")
            ErrorController.showMessage(header)
            ErrorController.showMessage("startDate : $startDate")
            ErrorController .showMessage("endDate : $endDate")
            ErrorController .showMessage("different : $different")

            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24

            val elapsedDays = different / daysInMilli
            different %= daysInMilli

            val elapsedHours = different / hoursInMilli
            different %= hoursInMilli

            val elapsedMinutes = different / minutesInMilli
            different %= minutesInMilli

            val elapsedSeconds = different / secondsInMilli

            ErrorController.showMessage("$elapsedDays days, $elapsedHours hours, $elapsedMinutes minutes, $elapsedSeconds seconds%n")

            if (different != 0L) {
                sStartDate = sStartDate + (if (isAfter) Nks.decrypt("") else Nks.decrypt(""))
            }

            if (elapsedDays > 0) {
                sStartDate = sStartDate + StringChecker.datePadding(elapsedDays) + ":"
            }

            if (elapsedHours > 0) {
                sStartDate = sStartDate + StringChecker.datePadding(elapsedHours) + ":"
            }

            sStartDate =
                sStartDate + StringChecker.datePadding(elapsedMinutes) + ":" + StringChecker.datePadding(elapsedSeconds)

            return sStartDate

        } catch (e: Exception) {
            ErrorController.showError(e)
            return sStartDate
        }
    }

    val today : String
        get() {

            return try {
                dateFormatDate.format(Date(System.currentTimeMillis()))
            } catch (e: Exception) {
                ""
            }

        }

    /**
     * 기준 날짜(없으면 현재 날짜)보다 이후의 날짜인 지를 리턴한다.
     */
    fun isAfterCompareDateTime(beforeDate : Date?, param : String) : Boolean {
        val currentCal = Calendar.getInstance()
        val afterCal = Calendar.getInstance()

        var afterDate : Date

        try {
            afterDate = dateFormatDefault.parse(param)!!
        } catch (e: Exception) {
            ErrorController.showMessage("[NsDate] Date Error1")
            afterDate = Date()
        }

        currentCal.time = beforeDate ?: Date()
        afterCal.time = afterDate

        return afterCal.after(currentCal)
    }

    /**
     * 현재 날짜보다 이후의 날짜인 지를 리턴한다.
     */
    // FIXME afterDateTime 바꾸기 이거 현재시간 기준으로만 동작.
    fun isAfterCurrentDateTime(param : String) : Boolean {
        val currentCal = Calendar.getInstance()
        val afterCal = Calendar.getInstance()

        val afterDate: Date = try {
            dateFormatDefault.parse(param)!!
        } catch (e: Exception) {
            Date()
        }

        afterCal.time = afterDate

        val afterDateString = dateFormatCalendar.format(afterDate)
        val nowDateString = dateFormatCalendar.format(Calendar.getInstance().time)
        return afterCal.after(currentCal) || afterDateString == nowDateString
    }


    fun isToday(regDate : String?) : Boolean {
        return try {
            val daySetFormatIntoDate = regDate
            val currentDate = dateFormatDate.format(Date(System.currentTimeMillis()))
            if (daySetFormatIntoDate == currentDate) true else false
        } catch (e: Exception) {
            ErrorController.showError(e)
            false
        }

    }

    fun isToday2(regDate: String?) : Boolean {
        return try {
            val daySetFormatIntoDate = regDate
            val currentDate = dateFormatDate.format(Date(System.currentTimeMillis()))

            daySetFormatIntoDate == currentDate
        } catch (e: Exception) {
            ErrorController.showError(e)
            false
        }
    }

    /***
     * 날의 차이를 구하는 방식
     * One day between is 86400000ms.
     */
    fun printDifference2(startDate: Date, endDate: Date): String {
        return try {
            val different = endDate.time - startDate.time
            Math.abs(different / (1000 * 60 * 60 * 24)).toString()
        } catch (e: Exception) {
            ErrorController.showError(e)
            "0"
        }
    }

    fun printDifferenceInt(startDate : Date, endDate : Date) : Int {
        return try {
            val different : Long = (endDate.time - startDate.time) / 86400000
            Math.abs(different).toInt()
        } catch (e: Exception) {
            ErrorController.showError(e)
            0
        }
    }
}
