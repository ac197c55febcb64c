package com.torbezo.mars.nsdefaultprojectsettings.util

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object ExtMimeUtil {

    private val TYPE_WORD = Nks.decrypt("")!!
    private val TYPE_EXCEL = Nks.decrypt("")!!
    private val TYPE_PPT = Nks.decrypt("")!!
    private val TYPE_ACCESS = Nks.decrypt("")!!
    private val TYPE_IMAGE = Nks.decrypt("")!!
    private val TYPE_VIDEO = Nks.decrypt("")!!
    private val TYPE_FILE = Nks.decrypt("")!!
    private val ppt: String = Nks.decrypt("")
    private val xls: String = Nks.decrypt("")


    fun getExtType(fileName: String): String {
        try {
            if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".dot") || fileName.endsWith(".docx")) {
                return TYPE_WORD  //word start
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_WORD
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".dotm")) {
                return TYPE_WORD
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".xlt") || fileName.endsWith(".xla")) {
                return TYPE_EXCEL
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_EXCEL
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".xlsm")) {
                return TYPE_EXCEL
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".xlam") || fileName.endsWith(".xlsb")) {
                return TYPE_EXCEL
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".pot") || fileName.endsWith(".pps")) {
                return TYPE_PPT
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_PPT
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".potx")) {
                return TYPE_PPT
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".ppam") || fileName.endsWith(".pptm")) {
                return TYPE_PPT
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_PPT
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_PPT
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_ACCESS
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".rle") || fileName.endsWith(".dib")) {
                return TYPE_IMAGE
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_IMAGE
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_IMAGE
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".tif")) {
                return TYPE_IMAGE
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith("mp4") || fileName.endsWith(".mpg")) {
                return TYPE_VIDEO
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_VIDEO
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".wmv")) {
                return TYPE_VIDEO
            } else if (fileName.endsWith(Nks.decrypt("")) || fileName.endsWith(".asx") || fileName.endsWith(".ogm")) {
                return TYPE_VIDEO
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_VIDEO
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return TYPE_VIDEO
            }
            return TYPE_FILE
        } catch (e: Exception) {
            ErrorController.showError(e)
            return ""
        }
    }

    fun getMimeType(fileName: String): String {
        try {
            if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return xls
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return xls
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return xls
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return ppt
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return ppt
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return ppt
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return ppt
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            } else if (fileName.endsWith(Nks.decrypt(""))) {
                return Nks.decrypt("")
            }
            return Nks.decrypt("")
        } catch (e: Exception) {
            ErrorController.showError(e)
            return ""
        }
    }

}
