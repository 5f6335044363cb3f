/*
 * Builds a User from the logged-in user's details held in PreferencesHelper; the method name
 * speaks of company config, but a User is what it returns.
 */
package zuper.libraries.data.companyprefs

import zuper.libraries.data.prefs.PreferencesHelper

object CompanyConfigMapper {

    /**
     * Maps information saved in preferences to a [User] object
     */
    fun buildCompanyConfig(preferencesHelper: PreferencesHelper): User {
        // Starts from a fresh User and copies only the name, designation, id, employee code, email
        // and picture. Every other property keeps whatever User() gives it.
        val user = User()
        user.setFirstName(preferencesHelper.userFirstName)
        user.setLastName(preferencesHelper.userLastName)
        user.designation = preferencesHelper.loggedInUserDesignation
        user.userUid = preferencesHelper.loggedInUserId
        user.empCode = preferencesHelper.loggedInUserEmployeeCode
        user.email = preferencesHelper.loggedInUserEmail
        user.profilePicture = preferencesHelper.loggedInUserPic
        return user
    }
}
