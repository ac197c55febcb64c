package com.torbezo.mars.nsdefaultprojectsettings.event_bus

/**
 * The base event type: every registered screen subscribes to it, so EventBus accepts them even
 * when they handle no other event.
 */
open class BaseSubscriber
