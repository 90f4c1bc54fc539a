package com.talrovik.phototag.model;

/**
 * Blue print to be followed by every ImageItem Object
 */
public class ImageItem {

}
