/*
 * Empty RepairRecordContract.Model implementation with no members or network calls.
 */
package com.beltetix.modulerepair.model

import com.beltetix.modulerepair.contract.RepairRecordContract

class RepairRecordModel : RepairRecordContract.Model {

}
