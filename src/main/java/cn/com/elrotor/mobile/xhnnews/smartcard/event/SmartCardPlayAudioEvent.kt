package cn.com.elrotor.mobile.xhnnews.smartcard.event

/** The smart card tab's audio button was tapped: play the audio overview of the cards. */
class SmartCardPlayAudioEvent
