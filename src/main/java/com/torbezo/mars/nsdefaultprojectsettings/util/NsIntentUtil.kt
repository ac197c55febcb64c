package com.torbezo.mars.nsdefaultprojectsettings.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker

object NsIntentUtil {

    fun actionSendText(context: Context, text: String){
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            context.startActivity(Intent.createChooser(intent, null))
        } catch(ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun getEmailIntent(target: String, onSuccess: ((Intent) -> Unit), onFailed: ((String) -> Unit), uri: Uri? = null) {
        try {
            if (!StringChecker.isStringNotNull(target)) {
                onFailed.invoke(Nks.decrypt(""))
                return
            }

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = Nks.decrypt("")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(target))

            uri?.let {
                val builder = StrictMode.ThreadPolicy.Builder()
                StrictMode.setThreadPolicy(builder.permitAll().build())

                emailIntent.putExtra(Intent.EXTRA_STREAM, it)
            }
            val chooser = Intent.createChooser(emailIntent, Nks.decrypt(""))
            onSuccess.invoke(chooser)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun getPhoneCallIntent(phoneNumber: String, onSuccess: ((Intent) -> Unit), onFailed: ((String) -> Unit)) {
        try {
            if (!StringChecker.isStringNotNull(phoneNumber)) {
                onFailed.invoke(Nks.decrypt(""))
                return
            }

            val number = phoneNumber.replace("-", "").trim { it <= ' ' }

            try {
                number.toLong()
            } catch(e: Exception) {
                onFailed.invoke(Nks.decrypt(""))
                return
            }

            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$number")
            onSuccess.invoke(intent)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun getSmsIntent(context: Context, phone: String?) {
        try {
            val clientUri = Uri.parse("sms:" + phone)
            val clientIntent = Intent(Intent.ACTION_SENDTO, clientUri)
            clientIntent.putExtra("sms_body", "")
            context.startActivity(clientIntent)
        } catch (ex: Exception) {
            ErrorController.showError(ex)
            ErrorController.showToast(context, Nks.decrypt(""))
        }

    }

    fun getUpdateIntent(context: Context, onSuccess: ((Intent) -> Unit)) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(Nks.decrypt("") + context.packageName)
            onSuccess.invoke(intent)
        } catch(ex: Exception) {
            ErrorController.showError(ex)
        }
    }

    fun getWebIntent(webUrl: String, onSuccess: ((Intent) -> Unit), onFailed: ((String) -> Unit)) {
        try {
            if (!StringChecker.isStringNotNull(webUrl)) {
                onFailed.invoke(Nks.decrypt(""))
                return
            }

            var url = webUrl
            val encodeUrl = if (url.startsWith(Nks.decrypt(""))) {
                url
            } else {
                "http://$url"
            }

            onSuccess.invoke(Intent(Intent.ACTION_VIEW, Uri.parse(encodeUrl)))
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
    }

}
