package cn.com.elrotor.mobile.xhnnews.smartcard.event

/** The reader has changed the smart cards: the smart card tab reloads its pages and shows the first. */
class SmartCardSubmitEvent
