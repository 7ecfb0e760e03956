package br.com.weltavo.provider;

import androidx.core.content.FileProvider;

/**
 * File Provider.<br>
 * this class extends of {@link FileProvider}.<br>
 */
public class GenericFileProvider extends FileProvider
{
}
