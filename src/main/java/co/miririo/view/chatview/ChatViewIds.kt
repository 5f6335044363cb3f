/*
 * Exposes the chat view's style and layout resource IDs as top-level values.
 */
package co.miririo.view.chatview

public val styleId: Int = ChatViewStyleIds.resourceId
public val layoutId: Int = ChatViewLayoutIds.resourceId
