package br.com.weltavo;

/**
 * DataBinding
 */

public class DataBindingTriggerClass {
}
