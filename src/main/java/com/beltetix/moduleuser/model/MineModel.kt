/*
 * Implements the empty Mine Model; it holds no state and sends no requests.
 */
package com.beltetix.moduleuser.model

import com.beltetix.moduleuser.contract.MineContract

class MineModel : MineContract.Model {
}
