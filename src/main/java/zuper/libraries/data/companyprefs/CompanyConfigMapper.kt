package zuper.libraries.data.companyprefs

import zuper.libraries.data.prefs.PreferencesHelper

object CompanyConfigMapper {

    /**
     * Maps information saved in preferences to a [User] object
     */
    fun buildCompanyConfig(preferencesHelper: PreferencesHelper): User {
        // Only these seven profile fields are copied from preferences. Every other User property
        // keeps the value that User() gives it.
        val user = User()
        user.firstName = preferencesHelper.firstName
        user.lastName = preferencesHelper.lastName
        user.designation = preferencesHelper.designation
        user.userUid = preferencesHelper.userUid
        user.empCode = preferencesHelper.empCode
        user.email = preferencesHelper.email
        user.profilePicture = preferencesHelper.profilePicture
        return user
    }
}
