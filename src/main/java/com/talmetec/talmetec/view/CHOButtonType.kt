/*
 * Button styles, each paired with the integer id that the button_type XML attribute carries.
 */
package com.talmetec.talmetec.view

enum class CHOButtonType(val typeId: Int) {
        PrimaryRed(0), Secondary(1), PrimaryDisabled(2),
        Yellow(3), RedOutlineWhiteBg(4), Cyan(5), Normal(6);

    companion object {
        /**
         * Maps an id to its style by comparing against each typeId; an id that matches none, such
         * as the -1 default the button reads, gives null.
         */
        fun fromTypeId(typeId: Int): CHOButtonType? {
            var buttonType: CHOButtonType? = null
            when (typeId) {
                PrimaryRed.typeId -> buttonType = PrimaryRed
                Secondary.typeId -> buttonType = Secondary
                PrimaryDisabled.typeId -> buttonType = PrimaryDisabled
                RedOutlineWhiteBg.typeId -> buttonType = RedOutlineWhiteBg
                Yellow.typeId -> buttonType = Yellow
                Cyan.typeId -> buttonType = Cyan
                Normal.typeId -> buttonType = Normal
            }
            return buttonType
        }
    }
}
