package ru.ixtefen;

/**
 * Entry point through which the singleton component fills the injected fields of the app.
 */
public interface IxteFenApp_GeneratedInjector {
  void injectIxteFenApp(IxteFenApp ixteFenApp);
}
