/*
 * Popup click callback that hands the selected room name back.
 */
package com.beltetix.modulerepair.interface_

interface OnPopupWindowClickListener {
    fun OnClick(roomName: String)
}
