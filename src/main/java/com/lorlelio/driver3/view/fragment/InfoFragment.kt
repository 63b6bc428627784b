package com.lorlelio.driver3.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorlelio.driver3.R

/**
 * The info screen of MainActivity (openInfoFragment); it only shows the info_fragment layout.
 */
class InfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.info_fragment, container, false)
}
