package app.mapper

import android.app.AppOpsManager
import android.content.Context
import androidx.annotation.RequiresApi

/**
 * The API 29 app-op calls that [AppMappers.checkAppPermission] makes (androidx.core keeps its own
 * copy of them package-private).
 */
@RequiresApi(29)
object AppOpsHelper {
    fun appOpsManager(context: Context): AppOpsManager = context.getSystemService(AppOpsManager::class.java)!!

    fun checkOpNoThrow(appOpsManager: AppOpsManager, op: String, uid: Int, packageName: String): Int =
        appOpsManager.checkOpNoThrow(op, uid, packageName)

    fun opPackageName(context: Context): String = context.opPackageName
}
