package com.torbezo.mars.nsdefaultprojectsettings.string

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.Patterns
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.util.NsDate
import java.net.URL
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class StringChecker {
    private val mSpacing = Nks.decrypt("")
    private fun processFitChunk(maxWidth: Float, paint: Paint, result: ArrayList<String>, currentLine: ArrayList<String>, chunk: String) {
        currentLine.add(chunk)
        if (paint.measureText(TextUtils.join(mSpacing, currentLine))
            >= maxWidth
        ) {
            currentLine.removeAt(currentLine.size - 1)
            result.add(TextUtils.join(mSpacing, currentLine))
            currentLine.clear()
            currentLine.add(chunk)
        }
    }

    // Breaks a single word that is too wide into pieces that fit the width
    private fun splitIntoStringsThatFit(source: String, maxWidthPx: Float, paint: Paint): List<String> {
        if (TextUtils.isEmpty(source) || paint.measureText(source) <= maxWidthPx) {
            return listOf(source)
        } else {
            val r = java.util.ArrayList<String>()
            val len = source.length
            var start = 0
            var end = 1
            while (end <= len) {
                if (paint.measureText(source.substring(start, end)) >= maxWidthPx) {
                    r.add(source.substring(start, end - 1))
                    start = end - 1
                }
                if (end == source.length) r.add(source.substring(start, end))
                end++
            }
            return r
        }

    }

    fun splitWordsIntoStringsThatFit(source: String, maxWidthPx: Float, paint: Paint): List<String> {
        val result = java.util.ArrayList<String>()
        val currentLine = java.util.ArrayList<String>()
        val wordArray = Nks.decrypt("")
        val words = wordArray.toRegex().split(source)
        for (word in words) {
            if (paint.measureText(word) < maxWidthPx) {
                processFitChunk(maxWidthPx, paint, result, currentLine, word)
            } else {
                for (str in splitIntoStringsThatFit(word, maxWidthPx, paint)) {
                    processFitChunk(maxWidthPx, paint, result, currentLine, str)
                }
            }
        }
        if (!currentLine.isEmpty()) {
            result.add(TextUtils.join(mSpacing, currentLine))
        }
        return result
    }

    companion object {
        private val numFilter = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")


        fun datePadding(value: Int): String {
            var dateValue: String? = value.toString()

            try {
                if (value < 10) {
                    dateValue = "0$value"
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }

            return dateValue!!
        }



        fun datePadding(value: Long): String {
            var dateValue: String? = value.toString()

            try {
                if (value < 10) {
                    dateValue = "0$value"
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }

            return dateValue!!
        }


        fun getFormattedNumberWithFont(number: Int?): String {
            var returnValue = Nks.decrypt("")
            try {
                if (number != null) {
                    returnValue = NumberFormat.getNumberInstance(Locale.getDefault()).format(number)
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return returnValue
        }

        fun getFormattedNumber(number: Long): String {
            var returnValue = Nks.decrypt("")
            try {
                returnValue = NumberFormat.getNumberInstance(Locale.getDefault()).format(number)
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return returnValue
        }

        fun getFormattedNumber(number: Int?): String {
            var returnValue = Nks.decrypt("")
            try {
                if (number != null) {
                    returnValue = NumberFormat.getNumberInstance(Locale.getDefault()).format(number)
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return returnValue
        }


        fun getFileSize(target: String): String {
            val bytes: Long? = target.toLongOrNull()
            if (bytes != null) {

                return when {
                    bytes >= 1L shl 30 -> ("${String.format(Nks.decrypt("I0VjY5vTLBDqy4zgUxNV+A=="), bytes / 1073741824.0)}GB")
                    bytes >= 1L shl 20 -> ("${String.format(Nks.decrypt("I0VjY5vTLBDqy4zgUxNV+A=="), bytes / 1048576.0)}MB")
                    bytes >= 1L shl 10 -> ("${String.format(Nks.decrypt("I0VjY5vTLBDqy4zgUxNV+A=="), bytes / 1024.0)}KB")
                    else -> ("$bytes" + Nks.decrypt(""))
                }


            }
            return (Nks.decrypt(""))
        }


        fun getFormattedPhoneNumber(cellphoneNumber: String): String {
            var returnNumber = cellphoneNumber
            try {
                if (this.isValidCellPhoneNumber2(cellphoneNumber)) {
                    val num = cellphoneNumber.replace("-", "").replace(" ", "")
                    var num1 = ""
                    var num2 = ""
                    var num3 = ""
                    val length = num.length
                    when (length) {
                        9 -> {
                            num1 = num.substring(0, 2)
                            num2 = num.substring(2, 5)
                            num3 = num.substring(5)
                        }
                        10 -> {
                            num1 = num.substring(0, 3)
                            num2 = num.substring(3, 6)
                            num3 = num.substring(6)
                        }
                        11 -> {
                            num1 = num.substring(0, 3)
                            num2 = num.substring(3, 7)
                            num3 = num.substring(7)
                        }
                    }

                    returnNumber = if (num.length < 9) {
                        ""
                    } else {
                        "$num1-$num2-$num3"
                    }
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
            return returnNumber
        }

        fun getSubStringCount(input: String, target: String): Int {
            return (input.length - input.replace(target, "").length) / target.length
        }

        fun calculateLine(content: String?, textSize: Float): Int {
            var returnSize = 0


            try {
                if (content != null) {
                    val bounds = Rect()
                    val pText = Paint()
                    pText.textSize = textSize
                    pText.getTextBounds(content, 0, content.length, bounds)

                    returnSize = Math.ceil((bounds.width() / textSize).toDouble()).toFloat().toInt()
                }
                ErrorController.showMessage("[StringChecker] calculateLine : $returnSize, original : $content")
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return returnSize
        }


        fun getLastFromClass(classFull: String?): String {
            try {
                val reference = classFull.let { it?.split(".")?.toList() } ?: listOf()
                val returnString = reference[reference.lastIndex]
                return returnString
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }

            return ""
        }

        fun getValidUrlFromString(urlString: String): String? {
            try {
                val delims = Nks.decrypt("")
                val words = urlString.split(delims)
                for (word in words) {
                    try {
                        var returnWord = word
                        if (returnWord.startsWith(Nks.decrypt("")) || returnWord.startsWith("naver.")) {
                            returnWord = "http://$word"
                        }
                        URL(returnWord)
                        return returnWord
                    } catch (e: Exception) {
                        // Not a valid URL, try the next part
                    }
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
                return null
            }

            return null
        }

        fun containsURL(content: String): Boolean {
            val regex = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"
            val p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val m = p.matcher(content)
            return m.find()
        }


        ////----- Empty Check Block -----////
        fun checkEmpty(source: Array<String>, fault: Array<String>, onSuccess: (Unit) -> Unit, onFailed: (String) -> Unit) {
            try {
                if (source.size != fault.size) {
                    onFailed(Nks.decrypt(""))
                }

                var errorString = ""

                for (i in source) {
                    val index = source.indexOf(i)


                    if (!isStringNotNull(i)) {
                        errorString = fault[index]
                        break
                    }

                }


                if (!isStringNotNull(errorString)) {
                    onSuccess(Unit)
                } else {
                    onFailed(errorString)
                }
            } catch (e: java.lang.Exception) {
                ErrorController.showError(e)
            }
        }


        fun isStringNotNull(str: String?): Boolean {
            return str != null && str.trim().length > 0
        }

        fun isParasPasswordForm3(s: String): Boolean {
            try {
                val patternAlpha = Pattern.compile("[a-zA-Z]")
                val patternNumeric = Pattern.compile("[\\d]")
                val patternSpecialStr = Pattern.compile("[!@#\$%^&*(),.?\":{}|<>]")
                var val_alpha = false
                var val_numeric = false
                var val_special = false

                for (i in 0 until s.length) {
                    val alpha = patternAlpha.matcher(s[i].toString() + "")
                    val_alpha = alpha.matches()
                    if (val_alpha) {
                        break
                    }
                }

                for (i in 0 until s.length) {
                    val numeric = patternNumeric.matcher(s[i].toString() + "")
                    val_numeric = numeric.matches()
                    if (val_numeric) {
                        break
                    }
                }

                for (i in 0 until s.length) {
                    val alpha = patternSpecialStr.matcher(s[i].toString() + "")
                    val_special = alpha.matches()
                    if (val_special) {
                        break
                    }
                }

                return if (val_numeric && val_alpha && val_special && s.length >= 8 && s.length < 13) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
                return true
            }
        }

        fun isDigitCharMixMinLength(s: String, minLength: Int): Boolean {
            try {
                val patternAlpha = Pattern.compile("[a-zA-Z]")
                val patternNumeric = Pattern.compile("[\\d]")
                var val_alpha = false
                var val_numeric = false

                for (i in 0 until s.length) {
                    val alpha = patternAlpha.matcher(s[i].toString() + "")
                    val_alpha = alpha.matches()
                    if (val_alpha) {
                        break
                    }
                }

                for (i in 0 until s.length) {
                    val numeric = patternNumeric.matcher(s[i].toString() + "")
                    val_numeric = numeric.matches()
                    if (val_numeric) {
                        break
                    }
                }

                return val_numeric && val_alpha && s.length >= minLength
            } catch (e: Exception) {
                ErrorController.showError(e)
                return true
            }
        }


        fun isDigitCharMixLimitLength(s: String, minLength: Int, maxLength: Int): Boolean {
            try {
                val patternAlpha = Pattern.compile("[a-zA-Z]")
                val patternNumeric = Pattern.compile("[\\d]")
                var val_alpha = false
                var val_numeric = false

                for (i in 0 until s.length) {
                    val alpha = patternAlpha.matcher(s[i].toString() + "")
                    val_alpha = alpha.matches()
                    if (val_alpha) {
                        break
                    }
                }

                for (i in 0 until s.length) {
                    val numeric = patternNumeric.matcher(s[i].toString() + "")
                    val_numeric = numeric.matches()
                    if (val_numeric) {
                        break
                    }
                }

                return val_numeric && val_alpha && s.length >= minLength && s.length <= maxLength
            } catch (e: Exception) {
                ErrorController.showError(e)
                return true
            }
        }


        fun isEmailChack(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun isValidCellPhoneNumber2(cellphoneNumber: String?): Boolean {
            var returnValue = false
            try {
                if (cellphoneNumber == null) {
                    return false
                }

                val number = cellphoneNumber.replace("-", "")

                returnValue = if (number.length < 9 || number.length > 11) {
                    false
                } else {
                    if (number.length == 11) {
                        number.startsWith(Nks.decrypt("")) || number.startsWith("070")
                    } else if (number.length == 10) {
                        number.startsWith(Nks.decrypt("")) || number.startsWith("016") || number.startsWith(Nks.decrypt("")) || number.startsWith(Nks.decrypt("")) || number.startsWith("019") || number.startsWith(Nks.decrypt("")) || number.startsWith(
                            Nks.decrypt("")
                        ) || number.startsWith("032") || number.startsWith(
                            Nks.decrypt("")
                        ) || number.startsWith(Nks.decrypt("")) || number.startsWith(
                            "052"
                        ) || number.startsWith(Nks.decrypt("")) || number.startsWith(
                            Nks.decrypt("")
                        ) || number.startsWith("033") || number.startsWith(Nks.decrypt("")) || number.startsWith(
                            Nks.decrypt("")
                        ) || number.startsWith("063") || number.startsWith(Nks.decrypt("")) || number.startsWith(
                            Nks.decrypt("")
                        ) || number.startsWith("055") || number.startsWith(
                            Nks.decrypt("")
                        )
                    } else if (number.length == 9) {
                        number.startsWith(
                            Nks.decrypt("")
                        )
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                ErrorController.showError(e)
            }

            return returnValue
        }


        fun getStringRemoveNull(target: String?): String {
            return try {
                val strReturn: String? = if (target == "null") {
                    ""
                } else {
                    target
                }
                strReturn ?: ""
            } catch (e: Exception) {
                ErrorController.showError(e)
                ""
            }
        }

        fun getFormattedDate(input: String?): String {
            return try {
                val dateTimeStr = NsDate.dateFormatDefault.parse(input ?: "")!!
                val strReturn = NsDate.dateFormatDate.format(dateTimeStr)

                strReturn
            } catch (e: Exception) {
                ErrorController.showError(e)
                Nks.decrypt("")
            }
        }
    }
}
