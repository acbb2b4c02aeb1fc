/*
 * DYNAMIC's 0 by 0 is a marker rather than a size; BannerLoader maps it to the adaptive size.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad

/** Banner sizes in dp; DYNAMIC takes the width it is given. */
enum class BannerUnitSize(val width: Int, val height: Int) {
    W320XH50(320, 50),
    W320XH100(320, 100),
    W300XH250(300, 250),
    DYNAMIC(0, 0),
}
