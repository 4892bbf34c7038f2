package com.valvirex.module.call.layout.policy;

import com.valvirex.sdk.otf.LayoutElement;
import com.valvirex.sdk.otf.LayoutPolicy;

import java.util.List;

/** Computes the videos of a layout from what the policy holds. */
public interface LayoutBuilder {
    List<LayoutElement> compute(LayoutPolicy policy);
}
