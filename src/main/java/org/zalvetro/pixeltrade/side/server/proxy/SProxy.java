package org.zalvetro.pixeltrade.side.server.proxy;

import org.zalvetro.pixeltrade.common.proxy.Proxy;

/**
 * The dedicated server's proxy. Proxy already registers the block and the item; the server adds
 * nothing of its own.
 */
public class SProxy extends Proxy {

}
