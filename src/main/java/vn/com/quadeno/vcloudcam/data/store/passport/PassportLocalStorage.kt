/*
 * Reads and writes the Passport through DataManager. getPassport asserts non-null, so it throws
 * NullPointerException when no passport is stored.
 */
package vn.com.quadeno.vcloudcam.data.store.passport

import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.entity.Passport

class PassportLocalStorage (private val dataManager: DataManager) : PassportStore.LocalStorage{
    override fun getPassport(): Passport {
        return dataManager.getPassport()!!
    }

    override fun savePassport(passport: Passport) {
        dataManager.setPassport(passport)
    }
}
