/*
 * Ties the video settings presenter contract to VideoSettingIView and adds no members.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.setting.view.VideoSettingIView

interface VideoSettingIPresenter : IPresenter<VideoSettingIView>
