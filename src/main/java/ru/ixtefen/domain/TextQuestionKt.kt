package ru.ixtefen.domain
