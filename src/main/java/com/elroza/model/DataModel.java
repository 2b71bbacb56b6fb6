package com.elroza.model;

/**
 * The type bound of the message lists.
 */
public class DataModel {
}
