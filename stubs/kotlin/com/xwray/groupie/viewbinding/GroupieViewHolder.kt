// Stand-in for groupie-viewbinding's GroupieViewHolder (library not served), written from this app's callers.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

/** Holder that keeps the row's view binding. */
class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
