/*
 * Implements the audit manager model contract but adds no members.
 */
package com.beltetix.moduleaudit.model

import com.beltetix.moduleaudit.contract.AuditManagerContract

class AuditManagerModel : AuditManagerContract.Model {

}
